/*
 * Works out which 2D scan engine model is fitted, records it in static fields and returns a model
 * name string. detectScannerModel branches on the device type: listed types read the first line of
 * a proc file, others read a cached id through readScannerId. When no valid id is cached, it loads
 * native libraries, queries a Decoder for its engine id and caches id 5 through saveScannerId.
 * scannerModel and mtkPlatform are set as side effects, so callers should run detection before
 * relying on them.
 */
package com.zebra.adc.decoder;

import android.os.Environment;
import android.util.Log;

import com.hsm.barcode.Decoder;
import com.hsm.barcode.DecoderException;
import com.rscja.deviceapi.DeviceInfo;
import com.rscja.utility.LogUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class ScannerDetector {
	private static boolean D = LogUtility.isDebug;
	private static String TAG = "Barcode2DSoftCommon";
	public enum ScannerModel {
		H_6603,
		MOTOROLA
	}
	public static ScannerModel scannerModel = ScannerModel.MOTOROLA;
	public static boolean mtkPlatform = true;
	public static String scannerIdPath = "/storage/sdcard0/.2DScannerId";
	public static String cameraStatePath = Environment.getExternalStorageDirectory() + File.separator + ".2DScannerCameraState";
	public static  String scannerStatePath = Environment.getExternalStorageDirectory() + File.separator + ".2DScannerState";
	
	/**
	 * Starts from the MOTOROLA default, so an absent file, a non-matching line or a failed probe
	 * all return it. IO errors are logged and swallowed, returning whatever retstr held at that
	 * point.
	 */
	public static String detectScannerModel(){
		String retstr = "MOTOROLA";
		try {
			String deviceType = DeviceInfo.getDeviceType();
			if (deviceType.contains("C4000") || deviceType.contains("C40006582") ||  deviceType.contains("C40506582") 
					|| deviceType.contains("C60006735")) {
				if (D) Log.i(TAG, "MTK  deviceType=" + deviceType);
				File file = new File("/proc/wtk_cameraInfo");
				if( file.exists() ){
					FileInputStream fis = new FileInputStream("/proc/wtk_cameraInfo");
					InputStreamReader isr = new InputStreamReader(fis);
					BufferedReader br = new BufferedReader(isr, 4096);
					String str = br.readLine();
					if( str != null ){
						// Only the first line is examined, and any occurrence of "6603" in it
						// selects H_6603.
						if(str.contains("6603") ){
							scannerModel = ScannerModel.H_6603;
							retstr = "H_6003";
						}
					}
					fis.close();
				}
			}else{
				// Any device type outside the list is treated as non-MTK from here on.
				mtkPlatform = false;
				int storeid = readScannerId();
				if (D) Log.i(TAG, "Qualcomm  deviceType=" + deviceType +" scannerid="+storeid);
				// Cached id 5 selects H_6603 and any other non-negative id selects MOTOROLA. The
				// negative codes from readScannerId (-2 unreadable, -3 missing) fall through to a
				// live probe.
				if(storeid == 5){
					scannerModel = ScannerModel.H_6603;
					retstr = "H_6003";
				}else if(storeid >= 0){
					scannerModel = ScannerModel.MOTOROLA;
					retstr = "MOTOROLA";
				}else{
					// No stored id yet: probe the Honeywell engine directly
					if (mtkPlatform) {
						if (D) Log.d(TAG, "2D-------------H_6003  library MTK  HsmKil");
						System.loadLibrary("HsmKil");
					}else{
						if (D) Log.d(TAG, "2D-------------H_6003  library HsmKil_qcomm"); 
						System.loadLibrary("HsmKil");
					}
					System.loadLibrary("HHPScanInterface");
					System.loadLibrary("HSMDecoderAPI");
					Decoder hsmdecoder = new Decoder();
					try {
						hsmdecoder.connectDecoderLibrary();
						int engineid = hsmdecoder.getEngineID();
						if (D) Log.d(TAG, "2D------------  EngineID=" + engineid);
						// A non-negative engine id counts as an engine being present. Caching 5
						// lets later calls skip the native probe, while a failed probe saves
						// nothing and is retried next call.
						if( engineid >= 0 ){
							saveScannerId(5);
							retstr = "H_6003";
							scannerModel = ScannerModel.H_6603;
						}
						hsmdecoder.disconnectDecoderLibrary();
					} catch (DecoderException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (FileNotFoundException fe) {
			if (D) Log.i(TAG, "No cameraInfo file found");
		} catch (IOException ie) {
			if (D) Log.w(TAG, "Error reading cameraInfo file:"+ie.getMessage());
		}
		return retstr;
	}
	/**
	 * A newly created file gets mode 0666 through chmod, letting any user read and write it. The
	 * id is written as decimal text plus a newline, replacing earlier contents; for example, 5
	 * becomes "5\n".
	 */
	public static void saveScannerId(int id){
		File file = new File(scannerIdPath);
		if( !file.exists() ){
			try {
				file.createNewFile();
				String command = "chmod 0666 "+scannerIdPath;
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(command);
			} catch (Exception e) {
				if (D) Log.w(TAG, "writeScannerCameraId  error: "+e.getMessage());
				e.printStackTrace();
			}	
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write((id + "\n").getBytes()); 
		} catch (Exception e) {   
			e.printStackTrace();
		}finally{
			try {
				fos.close();
			} catch (Exception e) {}
		}
	}
	// Returns the stored scanner id, -2 if it cannot be read, -3 if the file is missing
	public static int readScannerId(){
		// Stays -2 when reading or parsing fails; an empty file gives a null line, and parseInt
		// then throws.
		int ret = -2;
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
        File file = new File(scannerIdPath); 
        if( file.exists() ){
        	try {
        		fis = new FileInputStream(file); 
            	isr = new InputStreamReader(fis);
                br  = new BufferedReader(isr);        	
            	String line = br.readLine();
				// readLine strips the newline, so "5\n" parses to 5, but surrounding spaces make
				// parsing fail and leave -2.
				ret = Integer.parseInt(line);
			} catch (Exception e) { 
				e.printStackTrace();
			} finally {
				try {
					fis.close();
					isr.close();
					br.close();
				} catch (Exception e) {}
			}
        }else{
        	ret = -3;
        }
    	return ret;
    }
}
