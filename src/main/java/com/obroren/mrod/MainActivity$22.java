package com.obroren.mrod;

import com.facebook.Request;

/**
 * Requests a graph path; the answer goes to the handler.
 */
class MainActivity$22 implements Runnable {
	final MainActivity.GraphHandler handler;
	final String path;

	MainActivity$22(MainActivity.GraphHandler handler, String path) {
		this.handler = handler;
		this.path = path;
	}

	@Override
	public void run() {
		new Request(path, new GraphRequestCallback(this)).executeAsync();
	}
}
