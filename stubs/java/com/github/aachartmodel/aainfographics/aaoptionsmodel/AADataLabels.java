// Stand-in for AAChartCore (not served by any registry): data-label options of a series.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AADataLabels {
    private Boolean enabled;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
