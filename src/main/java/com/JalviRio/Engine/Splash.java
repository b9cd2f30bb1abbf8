/*
 * Splash screen that prepares the game's data folder before starting the engine activity. onCreate
 * picks the folder, then a background thread compares the installed ver.dat with the bundled one.
 * When the folder is missing or older, it copies the assets and rebuilds the split files listed in
 * recoders.dat, and only then launches the engine. Worker threads write the progress text into
 * shared fields and post updateUI to the main thread through uiHandler. A failed copy still
 * finishes the activity, but the engine is not started.
 */
package com.JalviRio.Engine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.JalviRio.MCEngine.mcengine;
import com.JalviRio.PlatmSDK.PlatmEnvirent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class Splash extends Activity {
	ImageView imageView;
	TextView textview;
	TextView textprocLable;	
	private ProgressBar myProgressBar;
	private boolean m_bPaused = false;	
	private boolean m_bSplashActive = true;
	/**
	 * Shared read buffer and byte count for combineFiles, so concurrent combines would share it.
	 */
	private byte[] buffer = new byte[8192];
	private int current;
	/**
	 * Appended to the data folder: the manifest of split files to rebuild.
	 */
	private String configFile = "/recoders.dat";
	/**
	 * Appended to the data folder, and also the asset name compared against it.
	 */
	private String ver = "/ver.dat";

	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	/** SCREEN_ORIENTATION_SENSOR_PORTRAIT is defined at level 9 */
	public static final int SCREEN_ORIENTATION_SENSOR_PORTRAIT = 7;
	/**
	 * API level used in the orientation checks; sensor orientations exist only from this level on.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	private int fileCount;
	private String procLable;
	private String SDCardFolder;
	/**
	 * 1 until the first updateUI call has set up the progress bar, then 0.
	 */
	private int flag;
	/**
	 * Starts true and is overwritten by CopyAssets when an installed ver.dat exists; decides
	 * whether combineToFiles runs.
	 */
	boolean isNew = true;
	/**
	 * process and processFile are written by worker threads and read by updateUI as the status
	 * text.
	 */
	private String process;
	private String processFile;

	final Handler uiHandler = new Handler();

	/**
	 * Posted from worker threads so that view updates run on the main thread.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateUI();
		}
	};

	/** Called when the activity is first created */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置该Activity无标题
		SetScreen();
		setContentView(R.layout.splash);
		imageView = (ImageView) findViewById(R.id.img1);

		textview = (TextView) findViewById(R.id.textView1);
		textprocLable = (TextView) findViewById(R.id.textView);
		myProgressBar = (ProgressBar) findViewById(R.id.procbar);		
		flag = 1;
		// The folder is created up front so that the version check and the copies have somewhere
		// to write.
		SDCardFolder = this.getGamePath();
		mkdir(SDCardFolder);
		
		if(PlatmEnvirent.getBasePlatSplashfrom() !=null)
			PlatmEnvirent.getBasePlatSplashfrom().onCreate(this);
		
		Thread splashTimer = new Thread() {
			public void run() {
				try {
					// isNew returns true only when the installed version is at least the bundled
					// one. For example, installed 1.2 and bundled 1.3 gives false, so the copy
					// runs, while 1.3 against 1.3 skips straight to launching.
					if (!isNew(SDCardFolder)) {
						try {
							// Copying every root asset also copies ver.dat, so the next launch
							// sees matching versions and skips this step.
							CopyAssets("", SDCardFolder);
							if (isNew) {
								combineToFiles();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
							// The folder is incomplete, so the game is not opened.
							return;
						}
					}

					// Keeps the splash visible for one second before the engine starts.
					sleep(1000);
					Intent intent = new Intent(Splash.this, mcengine.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					// The engine receives the data folder under the key "sdpath".
					intent.putExtra("sdpath", SDCardFolder);
					startActivity(intent);
					if(PlatmEnvirent.getBasePlatSplashfrom() !=null)
						PlatmEnvirent.getBasePlatSplashfrom().onResCopied(Splash.this,SDCardFolder);
				} catch (Exception e) {
					Log.e("Splash", e.getMessage());
				} finally {
					// Runs on every path, including the early return after a failed copy, so the
					// splash never stays open.
					finish();
				}
			}
		};
		splashTimer.start();
	}
	
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * The mere presence of a "screen_landscape" asset forces landscape; otherwise the orientation
	 * is left as declared. Returns 1 if the asset was found and 0 if not.
	 */
	private int SetScreen() {
		int bRet = 1;
		AssetManager am = getAssets();
		try {
			am.open("screen_landscape");
			SetScreenOrientation(true);
		} catch (IOException e) {
			bRet = 0;
		}
		return bRet;
	}
	
	public void SetScreenOrientation(Boolean isLandscape)
	{
		if(isLandscape == false)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// A fixed orientation is set first, then replaced with the sensor-based variant on API
			// 9 and above.
			if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			else
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
		{
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			else
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_bPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_bPaused = false;
		if(PlatmEnvirent.getBasePlatSplashfrom() !=null)
			PlatmEnvirent.getBasePlatSplashfrom().Resume(this);
	}
	
	@SuppressLint("NewApi")
	public String getGamePath(){
		// Fallback used only when storage is mounted on API 7 or lower.
		String szFolder = "/sdcard/Android/data/MCENGINE/files";
		
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// On newer APIs with storage mounted, the app-specific external files directory is
			// used; unmounted storage falls back to internal files.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
				File efile = this.getExternalFilesDir(null);
				szFolder = efile.getPath();
			}
		}
		else
		{
			//如果sd card不存在，用内部存储
			File rootFile = this.getFilesDir();
			szFolder = rootFile.getPath();
		}
		
		return szFolder;
	}	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so no key press propagates further. MENU only clears
		// m_bSplashActive.
		super.onKeyDown(keyCode, event);
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			m_bSplashActive = false;
			break;
		}
		return true;
	}

	private void updateUI() {
		int procNumber = 0;
		// On the first call, the bar gets its maximum from fileCount (the number of entries
		// CopyAssets listed) and is made visible.
		if (flag == 1) {
			myProgressBar.setIndeterminate(false);
			myProgressBar.setVisibility(View.VISIBLE);
			textview.setVisibility(View.VISIBLE);

			myProgressBar.setMax(fileCount);
			myProgressBar.setProgress(procNumber);
			flag = 0;
		}

		textprocLable.setText(procLable);
		textview.setText(process+ processFile);
		// Each posted update advances the bar by one step, one per copied asset or combined part.
		myProgressBar.incrementProgressBy(1);
	}

	/**
	 * recoders.dat holds a count line and then, for each target, its name, its part count and one
	 * line per part. For example "1, font.zip, 2, a.z1, a.z2" rebuilds font.zip from two parts.
	 */
	public void combineToFiles() throws IOException {
		File f = new File(SDCardFolder + configFile);
		String rootPath = "";
		f.setReadOnly();
		String FileName = "";
		String partFile[];
		FileReader fr;

		if (f.exists()) {
			int j;
			fr = new FileReader(SDCardFolder + configFile);
			BufferedReader br = new BufferedReader(fr);
			String FileCount = "" ;
			FileCount = br.readLine();
			for (j = 0; j < Integer.parseInt(FileCount); j++) {

				FileName = br.readLine();
				rootPath = SDCardFolder + "/" + FileName;
				File fExists = new File(rootPath);
				// An old target is removed so that combineFiles rebuilds it instead of skipping
				// it.
				if (fExists.exists())
					fExists.delete();

				String splitCount = br.readLine();
				partFile = new String[Integer.parseInt(splitCount)];

				int i;
				for (i = 0; i < Integer.parseInt(splitCount); i++)
					partFile[i] = br.readLine();

				try {
					combineFiles(FileName, partFile);
				} catch (IOException e) {
					e.printStackTrace();
					// The reader is closed before rethrowing, so the splash thread's catch returns
					// without launching.
					br.close();
					throw e;
				}
			}
			br.close();
		}
	}

	/**
	 * Lists the assets under filePath and copies each one into path on a pool of four threads.
	 * When the assets are newer, or path has no ver.dat, every entry is replaced. A .zip asset is
	 * extracted into path and then deleted.
	 */
	private void CopyAssets(String filePath, String path)
			throws NumberFormatException, IOException, InterruptedException {
		AssetManager assetManager = getAssets();
		String[] files = null;
		double oldVer = 0;
		try {
			files = assetManager.list(filePath);
		} catch (IOException e2) {
			Log.e("tag", e2.getMessage());
		}
		File verFile = new File(path+ver);
		if (verFile.exists()) {
			FileReader fr;
			try {
				fr = new FileReader(verFile);
				BufferedReader br = new BufferedReader(fr);
				oldVer = Double.parseDouble(br.readLine());
				br.close();
				fr.close();
			} catch (FileNotFoundException e2) {
				e2.printStackTrace();
			}

			InputStream in = assetManager.open("ver.dat");
			byte[] by = new byte[13];
			in.read(by);
			double newVer = Double.parseDouble(new String(by));
			in.close();
			// The bundled version is parsed from the first 13 bytes of the asset ver.dat.
			isNew = newVer > oldVer;
		}		
		
		if (isNew || !verFile.exists()) {
			int i = 0;
			procLable = "";
			fileCount = files.length;
			ExecutorService pool = Executors.newFixedThreadPool(4);
			for (i = 0; i < files.length; i++) {
				final String assetsFile = files[i];
				pool.execute(new Runnable() {
				    public void run() {
				    	process = "初始化资源文件";
				    	processFile = assetsFile;
						uiHandler.post(mUpdateResults);
						String fullname = path + "/" + assetsFile;
						try {
							File file = new File(fullname);
							file.delete();
						} catch (Exception e){

						}
						try {
							InputStream in;
							// The root asset directory is addressed by the empty string, so no
							// separator is prepended there.
							if (filePath.length() == 0) {
								in = assetManager.open(assetsFile);
							}
							else {
								in = assetManager.open(filePath + "/"+ assetsFile);
							}

							OutputStream out = null;
							try {
								out = new FileOutputStream(fullname);
								copyFile(in, out);
								out.flush();
							} finally {
								in.close();
								if (out != null) out.close();
							}

							// Only the last four characters are compared, so a name of four
							// characters or fewer never matches ".zip".
							String suffix = (assetsFile != null && assetsFile.length() > 4) ? assetsFile.substring(assetsFile.length() - 4) : assetsFile;
							if (suffix.equalsIgnoreCase(".zip")) {
								ZipDecrypt.UnZip(fullname, path);
								File file = new File(fullname);
								file.delete();
							}
						} catch (Exception e) {
							// Opening a directory as an asset fails; copy its contents recursively instead
							Log.v("目录", e.getMessage());
							// Opening a directory as an asset throws with the entry name as the
							// message; these three names are skipped rather than copied.
							if ((e.getMessage().equalsIgnoreCase("images")) || (e.getMessage().equalsIgnoreCase("sounds")) || (e.getMessage().equalsIgnoreCase("webkit")))
								return;
							File file = new File(fullname);
							file.mkdirs();

							try {
								// The recursive call builds and awaits its own pool from inside
								// this worker thread.
								CopyAssets(filePath.length() == 0 ? assetsFile : filePath + "/" + assetsFile, fullname);
							} catch (NumberFormatException e1) {
								e1.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}

						}
				    }
				});
			}
			pool.shutdown();
			// Blocks the splash thread until every copy task, and any nested copies inside them,
			// has finished.
			pool.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		}
	}

    /**
     * Counts entries named cpu followed by one digit under the sysfs CPU directory, so cpu0 to
     * cpu9 are counted. Returns 4 if listing fails.
     */
    private int getNumCores() {
        //Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if(Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }      
        }
        
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            Log.d("CPU", "CPU Count: "+files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            Log.d("CPU", "CPU Count: Failed.");
            //Print exception
            e.printStackTrace();
            //Default to 4 cores
            return 4;
        }
    }
	
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Creates any missing parent folders and returns the same path.
	 */
	public String mkdir(String folder) {
		File f = new File(folder);
		if (!f.exists()) {
			f.mkdirs();
		}
		return folder;
	}

	public boolean isExistsFile(String FileName){

			File sdCard = Environment.getExternalStorageDirectory();

			// Resolved against the external storage root, not against the game folder.
			String rootPath = sdCard.getPath() + "/" + FileName;
			File file = new File(rootPath);
			return file.exists();

	}	
	
	/**
	 * Returns true only if path holds a ver.dat whose number is at least the bundled asset's
	 * version, read from its first 32 bytes. A missing file gives false.
	 */
	public boolean isNew(String path) throws NumberFormatException, IOException {
		InputStream in;
		boolean isCopyAssets = false;
		final String verFilename = path + ver;
		double oldVer = 0;
		double newVer = 0;
		File verFile = new File(verFilename);
		if (verFile.exists()) {
			FileReader fr;
			try {
				fr = new FileReader(verFile);
				BufferedReader br = new BufferedReader(fr);
				oldVer = Double.parseDouble(br.readLine());
				br.close();
				fr.close();
			} catch (FileNotFoundException e){
				e.printStackTrace();
			}

			in = getAssets().open("ver.dat");
			byte[] by = new byte[32];
			in.read(by);
			newVer = Double.parseDouble(new String(by));
			in.close();
			Log.d("copy", "newVer = " + newVer);
			Log.d("copy", "oldVer = " + oldVer);

			isCopyAssets = oldVer >= newVer;
		}
		return isCopyAssets;
	}

	/**
	 * Deletes depth-first and stops at the first child that cannot be deleted, leaving the rest in
	 * place.
	 */
	private static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Each part name is resolved against the data folder and appended in argument order to the
	 * target. Each part is deleted once it has been copied. A .zip target is then unzipped into
	 * the data folder and removed. With no parts, nothing happens.
	 */
	public void combineFiles(String Filename, String... args)
			throws IOException {
		if (args.length > 0) {

			int i = 0;
			String rootPath = SDCardFolder;
			String descPath = SDCardFolder + "/" + Filename;
			File[] partFiles = new File[args.length];
			OutputStream os;
			FileInputStream fis;
			File desFile = new File(descPath);
			if (desFile.exists() && desFile.isFile())
				desFile.delete();

			for (i = 0; i < args.length; i++) {
				process = "初始化字体";
				processFile = "FontResource";
				uiHandler.post(mUpdateResults);
				// The caller's array is overwritten with full paths.
				args[i] = SDCardFolder + "/" + args[i];
				partFiles[i] = new File(args[i]);
			}

			// A non-empty target that survived the delete above is kept, and the parts are left
			// untouched.
			if (desFile.exists() && desFile.length() != 0) {
				return;
			}
			os = new FileOutputStream(desFile);
			try {
				for (i = 0; i < partFiles.length; i++) {
					fis = new FileInputStream(partFiles[i]);
					try {
						while ((current = fis.read(buffer, 0, buffer.length)) != -1) {
							os.write(buffer, 0, current);
							os.flush();
						}
					} finally {
						fis.close();
					}
					partFiles[i].delete();
				}
			} finally {
				os.close();
			}
			// 如果是zip文件解压
			if (Filename.toLowerCase().endsWith(".zip")) {
				process = "初始化资源文件";
				processFile = "Resource";
				uiHandler.post(mUpdateResults);
				ZipDecrypt.UnZip(descPath, rootPath);
				desFile.delete();
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(PlatmEnvirent.getBasePlatSplashfrom() !=null)PlatmEnvirent.getBasePlatSplashfrom().onNewIntent(intent);
	}

	/**
	 * Holds a file name and a path given at construction; its run method has an empty body.
	 */
	public static class FileThread implements Runnable {
		private String mFile;
		private String mPath;
		
		public FileThread(final String file, final String path) {
			mFile = file;
			mPath = path;
		}

		@Override
		public void run() {
			
		}
	}
}
