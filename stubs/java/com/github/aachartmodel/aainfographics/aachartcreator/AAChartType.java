// Stand-in for AAChartCore (not served by any registry): the chart types the app draws.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Column, Spline, Pie
}
