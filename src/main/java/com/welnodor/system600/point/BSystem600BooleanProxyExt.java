/*
 * Turns the reply into a boolean: any nonzero number, such as 0.5, is true and 0 is false. A
 * non-number throws, and the base class records that as a fault.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.messages.ReadPointResponse;

import javax.baja.status.BStatusBoolean;

public class BSystem600BooleanProxyExt extends BSystem600ProxyExt
{
  @Override
  public void readData(ReadPointResponse response)
  {
    BStatusBoolean newVal = (BStatusBoolean) getReadValue().newCopy();
    newVal.setValue(response.getDoubleValue() != 0);
    readOk(newVal);
  }
}
