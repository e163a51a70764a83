package com.welnodor.system600.messages;

/**
 * The reply to a READ request: the raw value as text, empty where the device has none.
 */
public class ReadPointResponse
{
  private final String value;

  /**
   * The reply is trimmed, so a blank reply counts as an error. The numeric getters throw on text
   * that is not a number.
   */
  public ReadPointResponse(String reply) { value = reply.trim(); }

  public boolean isError() { return value.isEmpty(); }
  public String getStringValue() { return value; }
  public int getIntValue() { return Integer.parseInt(value); }
  public double getDoubleValue() { return Double.parseDouble(value); }
}
