/*
 * Runs on the engine thread: calls mcengine.nativeInit with the surface size and a path ending in
 * "/mcengine", then calls nativeQuit and exits the process.
 */
package com.JalviRio.MCEngine;

class MainRunner implements Runnable {
	int width, height;
	
	public MainRunner(int width, int height){
		this.width = width;
		this.height = height;
	}			
    @Override
    public void run() {
    	mcengine.nativeInit(this.width, this.height, mcengine.getStrPath() + "/" + mcengine.class.getSimpleName());

        mcengine.nativeQuit();
        System.exit(0);
    }
}
