/*
 * Abstract callback type that receives its parameters as a Bundle.
 */
package com.solsatra.android.library.iab;

import android.os.Bundle;

abstract class IABCallBack
{
	public abstract void runCallBack(Bundle callParams);
}
