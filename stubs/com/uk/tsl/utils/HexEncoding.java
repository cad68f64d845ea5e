// Stand-in for the TSL library's HexEncoding (not served): bytes to hex text and back.
package com.uk.tsl.utils;

public class HexEncoding {
  public static String bytesToString(byte[] data) {
    StringBuilder sb = new StringBuilder();
    for (byte b : data) sb.append(String.format("%02X", b));
    return sb.toString();
  }

  public static byte[] stringToBytes(String hex) {
    if (hex.length() % 2 != 0) throw new IllegalArgumentException("Odd number of hex digits: " + hex);
    byte[] data = new byte[hex.length() / 2];
    for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    return data;
  }
}
