package com.valsatia.signatlas.rfidscanner;

import android.content.Context;
import android.util.Log;

import com.alien.common.DeviceInfo;
import com.alien.rfid.Bank;
import com.alien.rfid.Mask;
import com.alien.rfid.RFID;
import com.alien.rfid.RFIDCallback;
import com.alien.rfid.RFIDReader;
import com.alien.rfid.RFIDResult;
import com.alien.rfid.ReaderException;
import com.alien.rfid.Tag;
import com.valsatia.signatlas.Utils;

/**
 * Static wrapper around one shared RFIDReader for the built-in handheld reader. The reader is
 * opened lazily and kept open until close() is called.
 */
public class Alien {
	private static RFIDReader _reader = null;
	private static boolean debug = false; // used for debugging write-before-and-after

	public static boolean isConnected(Context context) {
		DeviceInfo info = new DeviceInfo(context);
		return info.getModel().equals("ALR-H450");
	}

	/**
	 * Returns null if opening fails. Every error is caught and only logged, so callers must
	 * null-check. _reader stays null after a failure, so the next call tries to open again.
	 */
	private static RFIDReader getReader() {
		if (_reader == null) {
			try {
				_reader = RFID.open();
			} catch (UnsatisfiedLinkError e) {
				Log.e("UnsatisfiedLinkError", 	"This usually means alienapi.aar/jni/armeabi/ needs to be copied to alienapi.aar/jni/armeabi-v7a/ (or some other eabi).\n" +
				"If this isn't possible, you can set ndk.abiFilters to \"armeabi\" in build.gradle to force it to use armeabi instead.");
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return _reader;
	}

	public static void preload() {
		// just open the _reader variable ahead of time so the next time it is needed, it already exists
		getReader();
	}

	/**
	 * Clearing _reader lets a later getReader() reopen the device. It also makes a second close()
	 * do nothing.
	 */
	public static void close() {
		if (_reader != null) {
			_reader.close();
			_reader = null;
		}
	}

	/**
	 * Returns null when no reader is available or the read throws.
	 */
	public static RFIDResult read() {
		RFIDResult result = null;
		RFIDReader reader = getReader();
		if (reader != null) {
			try {
				result = reader.read();
			} catch (ReaderException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static void debugRead(String epc) {
		if (debug) {
			try {
				RFIDReader reader = getReader();
				String data = "";
				int len = 64;
				// halve the requested length until a read succeeds
				while (len > 0) {
					try {
						RFIDResult result = reader.read(Bank.USER, 0, len, Mask.maskEPC(epc));
						data = result.getData().toString();
						break;
					} catch (Exception e) {
						// From 64 the attempts are 64, 32, 16, 8, 4, 2 and 1. After seven failures
						// len reaches 0 and data stays "".
						len /= 2;
					}
				}
				Log.i("debugRead", data); // the hex data
				Log.i("debugRead", Utils.convertHexToString(data)); // ascii interpretation
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static Tag readTag() {
		Tag t = null;
		RFIDResult result = read();
		if (result != null) {
			// The cast assumes a plain inventory read returns a Tag as its data.
			t = (Tag)result.getData();
		}
		return t;
	}

	public static String readEPC() {
		String epc = null;
		Tag t = readTag();
		if (t != null) {
			epc = t.getEPC();
		}
		return epc;
	}

	public static void startScan(RFIDCallback callback) {
		startScan(callback, Mask.NONE);
	}

	public static void startScan(RFIDCallback callback, Mask mask) {
		RFIDReader reader = getReader();
		// Skipped while an inventory is running, so repeated key-down events from a held trigger
		// do not start a second one.
		if (reader != null && !reader.isRunning()) {
			try {
				reader.inventory(callback, mask);
			} catch (ReaderException e) {
				e.printStackTrace();
			}
		}
	}

	public static void stopScan() {
		// Uses _reader directly rather than getReader(), so stopping never opens the device.
		if (_reader != null && _reader.isRunning()) {
			try {
				_reader.stop();
			} catch (ReaderException e) {
				e.printStackTrace();
			}
		}
	}

	public static RFIDResult writeUser(String epc, String data) throws ReaderException {
		return writeUserHex(epc, Utils.convertStringToHex(data));
	}

	public static RFIDResult writeUser(String epc, byte[] data) throws ReaderException {
		return writeUserHex(epc, Utils.convertBytesToHex(data));
	}

	/**
	 * Writes the hex string at offset 0 of the USER bank. The EPC mask limits the write to the tag
	 * with that EPC. ReaderException reaches the caller, unlike read(), also when no reader could
	 * be opened. The debugRead calls only log when debug is true.
	 */
	public static RFIDResult writeUserHex(String epc, String data) throws ReaderException {
		Log.i("info", "writeUser("+epc+", "+data+")");
		RFIDReader reader = getReader();
		if (reader == null) throw new ReaderException("Reader could not be opened");
		debugRead(epc);
		RFIDResult result = reader.write(Bank.USER, 0, data, Mask.maskEPC(epc));
		if (result != null) {
			Log.i("debugWrite", result.getError() + ": " + result.getData()); // this will be the hex data
		}
		debugRead(epc);
		return result;
	}
}
