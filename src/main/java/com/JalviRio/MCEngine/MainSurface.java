package com.JalviRio.MCEngine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Hosts the native engine's drawing surface and feeds it input. Surface callbacks pass the size
 * and pixel format to mcengine.onNativeResize, and the first surfaceChanged starts a MainRunner
 * thread. initEGL, createSurface and flipEGL build, bind and swap an EGL window surface on the
 * holder saved by those callbacks. surfaceHolder and mSurfaceValid are shared under mSemSurface:
 * surfaceDestroyed clears validity, so the next flipEGL recreates the surface before swapping.
 * Keys, touches, gestures and accelerometer readings go to static mcengine methods.
 */
public class MainSurface extends SurfaceView implements
		SurfaceHolder.Callback, View.OnKeyListener, View.OnTouchListener,
		SensorEventListener, GestureDetector.OnGestureListener {

	/**
	 * Defaults that onCreateInputConnection gives the soft keyboard: input type 1 and the Done
	 * action; the setters affect only connections created after they are called.
	 */
	private int InputManagerInputType = 1,InputManagerActionType = EditorInfo.IME_ACTION_DONE;
	
	private int touchFlag  ;
	private Context mContext;
    private SurfaceHolder surfaceHolder;
    private GestureDetector gd;//gesture 
    
    
    EGL10 egl;
	private EGLContext mEGLContext;
	private EGLDisplay mEGLDisplay;
	private EGLConfig mEGLConfig;
	private EGLSurface mEGLSurface;
    private Thread mSDLThread;
    private static SensorManager mSensorManager;
    
    public void setInputManagerInputType(int inputManagerInputType) {
		InputManagerInputType = inputManagerInputType;
	}

	public void setInputManagerActionType(int inputManagerActionType) {
		InputManagerActionType = inputManagerActionType;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// From API 14 the keyboard is kept out of full-screen extract mode; the action is OR-ed
		// into imeOptions, while the input type replaces the existing value.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
		}
		outAttrs.imeOptions |= InputManagerActionType;
		outAttrs.inputType = InputManagerInputType;
		
		return new MyBaseInputConnection(this, false);
	}
	
	/**
	 * Press kinds that onDown, onLongPress and onShowPress pass to mcengine.onNativeonPress.
	 */
	private final int ONDOWN = 0;
	private final int LONGDOWN = 1;
	private final int SHORTDOWN = 2;
	
    /**
     * Lock shared by flipEGL, the surface step of initEGL and surfaceDestroyed, so the surface
     * cannot be marked invalid while a swap or recreate holds it.
     */
    private final Object mSemSurface;
    /**
     * False until createSurface both creates and binds a window surface; surfaceDestroyed resets
     * it, and flipEGL recreates the surface while it is false.
     */
    private Boolean mSurfaceValid;
    
    public MainSurface(Context context) {
    	super(context);
    	mSemSurface = new Object();
    	mSurfaceValid = false;
    	mContext = context; 
    	getHolder().addCallback(this);
    	setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(this);
        setOnTouchListener(this);
        // The view is its own gesture listener, and long presses are enabled so that onLongPress
        // is called.
        gd = new GestureDetector(this);
        gd.setIsLongpressEnabled(true);
        
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder){
    	surfaceHolder = holder;
    	// Accelerometer updates are registered only while a surface exists; surfaceDestroyed
    	// unregisters them.
    	enableSensor(Sensor.TYPE_ACCELEROMETER, true);
    }

    /**
     * Asks the native side to quit, then waits for the MainRunner thread to end; exceptions from
     * join are ignored, and the reference is cleared so a later surfaceChanged starts a new
     * thread.
     */
    public void onDestroy() {
        mcengine.nativeQuit();
        if (mSDLThread != null) {
            try {
                mSDLThread.join();
            } catch (Exception e) {
            	    
            }
            mSDLThread = null;
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (mSemSurface) {
        	// Only flags the surface here; the next flipEGL rebuilds the EGL surface from the
        	// stored holder. notify wakes one thread waiting on the lock, if there is one.
        	mSurfaceValid = false;
        	surfaceHolder = holder;
        	mSemSurface.notify();
        }
        enableSensor(Sensor.TYPE_ACCELEROMETER, false);
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    	// pixel format code passed to the native side, RGB_565 by default
    	int sdlFormat = 0x85151002;
    	// Maps Android pixel formats to the codes that the native side receives; any format not
    	// listed keeps the value set above.
    	switch (format) {
		case PixelFormat.RGBA_8888:
			sdlFormat = 0x86462004;
			break;
		case PixelFormat.RGBX_8888:
			sdlFormat = 0x86262004;
			break;
		case PixelFormat.RGB_888:
			sdlFormat = 0x86161804;
			break;
		case PixelFormat.RGB_565:
			sdlFormat = 0x85151002;
			break;
		case PixelFormat.RGBA_5551:
			sdlFormat = 0x85441002;
			break;
		case PixelFormat.RGBA_4444:
			sdlFormat = 0x85421002;
			break;
		case PixelFormat.RGB_332:
			sdlFormat = 0x84110801;
			break;
		default:
			break;
    	}
		// A resize is sent on every change, and on the first call it is sent before the engine
		// thread exists.
		mcengine.onNativeResize(width, height, sdlFormat);
		
		surfaceHolder = holder;
        // Now start up the C app thread
        if (mSDLThread == null) {
            // Only the first surfaceChanged starts the engine thread, using that call's size;
            // later calls only resize.
            mSDLThread = new Thread(new MainRunner(width, height), "MainThread");
            mSDLThread.start();
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        Log.i("draw", "ondraw");
    }
    
    public boolean initEGL(int majorVersion, int minorVersion)
    {
    	try
    	{
    		EGL10 egl = (EGL10)EGLContext.getEGL();
    		
    		EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    		
    		int[] version = new int[2];
    		egl.eglInitialize(dpy, version);
    		
    		// The attribute list asks for a 32-bit color buffer and the renderable-type bit held
    		// in EGL_OPENGL_ES_BIT, and EGL_NONE ends the list.
    		int EGL_OPENGL_ES_BIT = 1;
    		int[] configSpec = {
    				EGL10.EGL_BUFFER_SIZE, 32,
    				EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES_BIT,
    				EGL10.EGL_NONE
    		};
    		
    		EGLConfig[] configs = new EGLConfig[1];
    		int[] num_config = new int[1];
    		// Only one matching config is requested; a failed choice or zero matches returns false
    		// before any context is created.
    		if (!egl.eglChooseConfig(dpy, configSpec, configs, 1, num_config) || num_config[0] == 0) {
    			return false;
    		}
    		mEGLConfig = configs[0];
    		
    		EGLContext ctx = egl.eglCreateContext(dpy, mEGLConfig, EGL10.EGL_NO_CONTEXT, null);
    		
    		if (ctx == EGL10.EGL_NO_CONTEXT) {
    			
    			return false;
    			
    		}
    		mEGLContext = ctx;
    		mEGLDisplay = dpy;
    		
    		// Uses the holder stored by surfaceCreated or surfaceChanged, so a surface callback
    		// must have run first. Holds mSemSurface as flipEGL does.
    		synchronized (mSemSurface) {
    			if (!createSurface(surfaceHolder))
    			{
    				return false;
    			}
    		}
    	}
    	catch (Exception e)
    	{
    		
    	}
    	
    	return true;
    }

    public Boolean createSurface( SurfaceHolder holder )
    {
    	EGL10 egl = (EGL10)EGLContext.getEGL();
    	
    	// A surface left from an earlier call is first unbound from the context and then
    	// destroyed, before a new one is created.
    	if( mEGLSurface != null )
    	{
            egl.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(mEGLDisplay, mEGLSurface);
    	}

    	
    	try {
			// Pauses the calling thread for 300 ms before creating the window surface; an
			// interrupt is only printed.
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		mEGLSurface = egl.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, holder, null);
    	
    	if( mEGLSurface == EGL10.EGL_NO_SURFACE )
    	{
    		return false;
    	}
    	
    	// mSurfaceValid is set only when both creation and binding succeed, so after a failure
    	// flipEGL tries again on its next call.
    	if (!egl.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext))
    	{
    		return false;
    	}
    	mSurfaceValid = true;
    	
    	return true;
    }
    
    /**
     * Recreates the surface lazily after it was invalidated. Errors from the swap are swallowed.
     * Holds mSemSurface, so surfaceDestroyed waits until a recreate or swap has ended.
     */
    public void flipEGL() {
    	synchronized (mSemSurface) {
    		if ( !mSurfaceValid ) 
    			createSurface(surfaceHolder);
    		try
    		{
    			egl = (EGL10)EGLContext.getEGL();
    			egl.eglSwapBuffers(mEGLDisplay, mEGLSurface);
    		} catch(Exception e) {
    		}
    	}
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	
    	// Down and up events reach the native side with Android's key code unchanged; other
    	// actions, such as ACTION_MULTIPLE, are not forwarded.
    	if (event.getAction() == KeyEvent.ACTION_DOWN) {
    		mcengine.onNativeKeyDown(keyCode);
    		
    	} else if (event.getAction() == KeyEvent.ACTION_UP) {
    		mcengine.onNativeKeyUp(keyCode);
    		
    	}
    	
    	// onKey consumes every key, so the system never sees volume keys and the music stream is
    	// adjusted here instead, one step per press on its down event.
    	AudioManager audio = (AudioManager) mcengine.getMSingleton().getSystemService(Context.AUDIO_SERVICE);
		if (event.getAction() == KeyEvent.ACTION_DOWN) switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			break;
		}
		
        return true;
    }
    
    @Override
    @SuppressLint("NewApi")
	public boolean onTouch(View v, MotionEvent event) {
        // Above API 7 the device id and pointer ids are sent; older APIs send device 0 and pointer
        // 0 with the primary coordinates.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	
        	int touchDevId = event.getDeviceId();
	        final int pointerCount = event.getPointerCount();	        
	        // touchId, pointerId, action, x, y, pressure
	        int actionPointerIndex = event.getActionIndex();
	        int pointerFingerId = event.getPointerId(actionPointerIndex);
	        int action = event.getActionMasked();
	        float x = event.getX(actionPointerIndex);
	        float y = event.getY(actionPointerIndex);
	        float p = event.getPressure(actionPointerIndex);
	        // A move event carries every pointer, so with several fingers each one is sent as its
	        // own ACTION_MOVE; two fingers give two calls.
	        if(action == MotionEvent.ACTION_MOVE && pointerCount > 1) {
	        	// send the move to every pointer
	        	for (int i = 0; i < pointerCount; i++) {
		        	pointerFingerId = event.getPointerId(i);
	        		x = event.getX(i);
		        	y = event.getY(i);
		        	p = event.getPressure(i);		        	
		            mcengine.onNativeTouch(touchDevId, pointerFingerId, action, x, y, p);
		        }
	        } else {
	        	mcengine.onNativeTouch(touchDevId, pointerFingerId, action, x, y, p);
	        }
        } else {
        	int action = event.getAction();
            mcengine.onNativeTouch(0, 0, action, event.getX(), event.getY(), event.getPressure());
        }
    	// The gesture detector sees every event after the native side, and its result becomes the
    	// return value of onTouch.
    	return gd.onTouchEvent(event);
    }
    //enable sensor
    public void enableSensor(int sensortype, boolean enabled) {

    	if (enabled) {
    		// Enabling and disabling both use the default sensor of the given type, so the sensor
    		// that was registered is the one released.
    		mSensorManager.registerListener(this,
    				mSensorManager.getDefaultSensor(sensortype),
    				SensorManager.SENSOR_DELAY_NORMAL, null);
    	} else {
    		mSensorManager.unregisterListener(this, mSensorManager
    				.getDefaultSensor(sensortype));
    	}
    }
    
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			mcengine.onNativeAccel(event.values[0],event.values[1],event.values[2]);
		}
	}
	
	/**
	 * Returning true makes onTouch report a down event as handled.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		mcengine.onNativeonPress(ONDOWN);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Fling velocities in pixels per second are forwarded unchanged; returning false means
		// this callback does not consume the event.
		mcengine.onNativeonFling(velocityX, velocityY);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		mcengine.onNativeonPress(LONGDOWN);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// The distances cover the movement since the previous scroll callback and are passed on
		// unchanged.
		mcengine.onNativeonScroll(distanceX, distanceY);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		mcengine.onNativeonPress(SHORTDOWN);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
