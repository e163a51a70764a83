/*
 * Proxy extension for string points: it copies the string from each ReadPointResponse into a fresh
 * status string and reports that as a successful read, while updateOutput returns false without
 * writing anything.
 */
package com.welnodor.system600.point;

import com.welnodor.system600.messages.ReadPointResponse;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BSystem600StringProxyExt extends BSystem600ProxyExt
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

@Override
public Type getType() { return TYPE; }
public static final Type TYPE = Sys.loadType(BSystem600StringProxyExt.class);

	@Override
	public void readData(ReadPointResponse response)
	{
		// A copy of the current read value is filled in, so the live value is replaced only
		// through readOk.
		BStatusString newVal = (BStatusString) getReadValue().newCopy();
		newVal.setValue(response.getStringValue());
		readOk(newVal);
	}
	
	@Override
	public boolean updateOutput(BStatusValue out)
	{
		return false;
	}

}
