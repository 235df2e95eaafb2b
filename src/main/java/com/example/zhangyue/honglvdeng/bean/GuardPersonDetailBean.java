/*
 * Holds one person's detail fields, set together through the constructor and each replaceable
 * through its setter; no field is checked for null.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.ArrayList;

public class GuardPersonDetailBean {

    private String icon;
    private String name;
    private String jianjie;
    private String shanchanglingyu;
    private String chenggonganli;
    /**
     * The constructor and setter keep the caller's list itself, so later changes to that list show
     * through getZigezhengming.
     */
    private ArrayList<String> zigezhengming;

    /**
     * Arguments go into fields in declaration order: icon, name, jianjie, shanchanglingyu,
     * chenggonganli, zigezhengming.
     */
    public GuardPersonDetailBean(String icon, String name, String jianjie, String shanchanglingyu, String chenggonganli, ArrayList<String> zigezhengming) {
        this.icon = icon;
        this.name = name;
        this.jianjie = jianjie;
        this.shanchanglingyu = shanchanglingyu;
        this.chenggonganli = chenggonganli;
        this.zigezhengming = zigezhengming;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getShanchanglingyu() {
        return shanchanglingyu;
    }

    public void setShanchanglingyu(String shanchanglingyu) {
        this.shanchanglingyu = shanchanglingyu;
    }

    public String getChenggonganli() {
        return chenggonganli;
    }

    public void setChenggonganli(String chenggonganli) {
        this.chenggonganli = chenggonganli;
    }

    public ArrayList<String> getZigezhengming() {
        return zigezhengming;
    }

    public void setZigezhengming(ArrayList<String> zigezhengming) {
        this.zigezhengming = zigezhengming;
    }
}
