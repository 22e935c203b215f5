/*
 * Runs doInBackground on a new thread and returns its result on the UI thread of the Activity
 * passed to execute. Cancelling only sets a flag, which is checked when the result is delivered.
 */
package com.solsatra.android.library.iab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class IABAsyncTask {

	boolean cancelled;
	private Context context = null;

	public IABAsyncTask()
	{
		this.cancelled = false;
	}

	protected void onPreExecute()
	{
	}

	protected abstract Integer doInBackground(Bundle bundle);

	protected void onPostExecute(Integer value)
	{
	}

	protected void onCancelled()
	{
	}

	public final void cancel(boolean canc)
	{
		this.cancelled = canc;
	}

	public final boolean isCancelled()
	{
		return this.cancelled;
	}

	/**
	 * Nothing is delivered when no context was given. Otherwise the context must be an Activity,
	 * and any exception thrown by the callbacks is discarded.
	 */
	final void deliverResult(final Integer result)
	{
		if(context != null) {
			((Activity)context).runOnUiThread(new Runnable()
			{
				public void run() {
					try {
						if (IABAsyncTask.this.cancelled)
							IABAsyncTask.this.onCancelled();
						else
							IABAsyncTask.this.onPostExecute(result);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}

	/**
	 * onPreExecute runs synchronously on the calling thread before the worker starts.
	 */
	public final void execute(final Bundle param, Context ctx)
	{
		this.context = ctx;

		onPreExecute();

		new Thread(new Runnable()
		{
			public void run()
			{
				// The work itself is not interrupted by cancel(). The flag only chooses
				// onCancelled over onPostExecute afterwards.
				int result = doInBackground(param);
				deliverResult(result);
			}
		}).start();
	}
}
