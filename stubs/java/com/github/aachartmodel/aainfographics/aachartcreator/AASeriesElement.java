// Stand-in for AAChartCore (not served by any registry): one series of a chart, with its name and data.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels;

public class AASeriesElement {
    private String name;
    private Object[] data;
    private String innerSize;
    private AADataLabels dataLabels;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public String getName() {
        return name;
    }

    public Object[] getData() {
        return data;
    }
}
