package com.lljjcoder.bean;

/**
 * Stand-in for CityPicker's (liji.library.dev:citypickerview, not served) DistrictBean: an id
 * (area code) and a name.
 */
public class DistrictBean {
    private String id;
    private String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
