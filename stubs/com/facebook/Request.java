package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social SDK's graph request (the SDK and its server are not here). It answers
 * from the stand-in's own graph, which its caller fills with putGraphObject; an unknown path
 * answers an error. The answer reaches the callback on the main thread.
 */
public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    private static final Map<String, GraphObject> sGraph = new HashMap<String, GraphObject>();

    private final String mGraphPath;
    private final Callback mCallback;

    public Request(String graphPath, Callback callback) {
        mGraphPath = graphPath;
        mCallback = callback;
    }

    public static void putGraphObject(String graphPath, GraphObject graphObject) {
        sGraph.put(graphPath, graphObject);
    }

    public void executeAsync() {
        GraphObject found = sGraph.get(mGraphPath);
        final Response response = (found != null) ? new Response(found, null)
                : new Response(null, new FacebookException("Unknown path: " + mGraphPath));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallback.onCompleted(response);
            }
        });
    }
}
