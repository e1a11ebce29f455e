package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Stand-in for the social SDK's answer to a graph request: the object found, or the error.
 */
public class Response {

    private final GraphObject mGraphObject;
    private final FacebookException mError;

    Response(GraphObject graphObject, FacebookException error) {
        mGraphObject = graphObject;
        mError = error;
    }

    public GraphObject getGraphObject() {
        return mGraphObject;
    }

    public FacebookException getError() {
        return mError;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + mGraphObject + ", error: " + mError + "}";
    }
}
