package com.lorvoro.analytics;

/**
 * The unit a metric value is reported in; getText() is what the metric payload carries.
 */
public enum KpiUnit
{
    MILLISECONDS("milliseconds");

    private final String mText;

    private KpiUnit(String text)
    {
        mText = text;
    }

    public String getText()
    {
        return mText;
    }
}
