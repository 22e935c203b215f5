/*
 * Minimal task runner: execute calls onPreExecute on the caller's thread, runs doInBackground on a
 * new thread, then postResult delivers the result on the UI thread through SUtils.runOnUiThread.
 */
package com.solsatra.android.library.PushNotification;

import android.os.Bundle;

import com.solsatra.android.library.GLUtils.SUtils;

public abstract class AsyncTask
{
	boolean cancelled;

	public AsyncTask()
	{
		cancelled = false;
	}

	protected void onPreExecute()
	{
	}

	protected abstract Integer doInBackground(Bundle bundle);

	protected void onPostExecute(Integer integer)
	{
	}

	protected void onCancelled()
	{
	}

	/**
	 * Only sets the flag; the worker keeps running, and the flag is read at delivery to choose
	 * onCancelled over onPostExecute.
	 */
	public final void cancel(boolean cancel)
	{
		cancelled = cancel;
	}

	public final boolean isCancelled()
	{
		return cancelled;
	}

	final void postResult(final Integer integer)
	{
		SUtils.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// Exceptions from either callback are caught and dropped.
					try
					{
						if (cancelled)
							onCancelled();
						else
							onPostExecute(integer);
					}
					catch (Exception ex)
					{
					}
				}
			});
	}

	public final void execute(final Bundle bundle)
	{
		onPreExecute();
		new Thread(new Runnable()
			{
				public void run()
				{
					int result = doInBackground(bundle);
					postResult(result);
				}
			}).start();
	}
}
