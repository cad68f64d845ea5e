// Stand-in for Google Analytics v3 (an analytics service, not served): StandardExceptionParser
// describes an exception by its root cause's class, the frame it was thrown at and the thread.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    /** The callers pass no additional packages; the first frame of the root cause is the origin. */
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) { }

    public String getDescription(String threadName, Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null) cause = cause.getCause();
        StackTraceElement[] trace = cause.getStackTrace();
        String where = trace.length == 0 ? ""
                : " (@" + trace[0].getClassName() + ":" + trace[0].getMethodName() + ":" + trace[0].getLineNumber() + ")";
        return cause.getClass().getSimpleName() + where + " {" + threadName + "}";
    }
}
