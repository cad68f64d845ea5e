// Stand-in for the Alien ALR-H450 RFID API's Tag (not served): a tag in the simulated field, its EPC and USER memory.
package com.alien.rfid;

import java.util.Arrays;

public class Tag {
  private final String mEpc;
  private final byte[] mUser;

  Tag(String epc, byte[] user) {
    mEpc = epc.toUpperCase();
    mUser = Arrays.copyOf(user, Math.max(64, user.length));
  }

  public String getEPC() {
    return mEpc;
  }

  synchronized String read(int offset, int words) throws ReaderException {
    if (offset * 2 + words * 2 > mUser.length) throw new ReaderException("Memory overrun");
    StringBuilder hex = new StringBuilder();
    for (int i = offset * 2; i < offset * 2 + words * 2; i++) hex.append(String.format("%02X", mUser[i]));
    return hex.toString();
  }

  static byte[] bytes(String hex) {
    byte[] data = new byte[hex.length() / 2];
    for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    return data;
  }

  synchronized boolean write(int offset, byte[] data) {
    if (offset * 2 + data.length > mUser.length) return false;
    System.arraycopy(data, 0, mUser, offset * 2, data.length);
    return true;
  }
}
