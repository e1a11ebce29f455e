package com.obroren.mrod;

import com.facebook.Request;

/**
 * Requests a graph path; the answer goes to the handler.
 */
class GraphRequestRunnable implements Runnable {
	final MainActivity.GraphHandler handler;
	final String path;

	GraphRequestRunnable(MainActivity.GraphHandler handler, String path) {
		this.handler = handler;
		this.path = path;
	}

	@Override
	public void run() {
		new Request(path, new GraphRequestCallback(this)).executeAsync();
	}
}
