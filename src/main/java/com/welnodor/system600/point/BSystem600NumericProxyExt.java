/*
 * Scales the raw reply by this proxy's own slope and intercept. For example, 0.1 times 612 minus
 * 40 gives about 21.2.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.messages.ReadPointResponse;

import javax.baja.status.BStatusNumeric;

public class BSystem600NumericProxyExt extends BSystem600ProxyExt
{
  @Override
  public void readData(ReadPointResponse response)
  {
    BStatusNumeric newVal = (BStatusNumeric) getReadValue().newCopy();
    newVal.setValue(getSlope() * response.getDoubleValue() + getIntercept());
    readOk(newVal);
  }
}
