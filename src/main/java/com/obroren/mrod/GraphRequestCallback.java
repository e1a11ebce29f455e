/*
 * Completes a graph request by passing the response's "data" property to the outer runnable's
 * handler as a success. It calls failure with null when there is no graph object or no data, or
 * when the success call throws.
 */
package com.obroren.mrod;

import android.util.Log;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

class GraphRequestCallback implements Request.Callback {
	final GraphRequestRunnable outer;
	
	GraphRequestCallback(GraphRequestRunnable outer) { this.outer = outer; }

	@Override
	public void onCompleted(Response response) {
        GraphObject graphObject = response.getGraphObject();
        response.getError();
        Log.d("FB PARSING", response.toString());
		if(graphObject != null) {
			if(graphObject.getProperty("data") != null) {
				try {
			     	Object data = graphObject.getProperty("data");
				    outer.handler.success(data);
				} catch (Exception e) {
			     	Log.d("Graph Request Error", "Failed to parse data json");
				    outer.handler.failure(null);
				}
		 	} else {
			    outer.handler.failure(null);
			}
		} else {
		    outer.handler.failure(null);
		}
	}
}
