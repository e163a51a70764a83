/*
 * Uses the reply as an integer ordinal of a dynamic enum, for example 2. A decimal such as 2.0
 * throws and is recorded as a fault.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.messages.ReadPointResponse;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BDynamicEnum;

public class BSystem600EnumProxyExt extends BSystem600ProxyExt
{
  @Override
  public void readData(ReadPointResponse response)
  {
    BStatusEnum newVal = (BStatusEnum) getReadValue().newCopy();
    newVal.setValue(BDynamicEnum.make(response.getIntValue()));
    readOk(newVal);
  }
}
