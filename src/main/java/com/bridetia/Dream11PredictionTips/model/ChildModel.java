package com.bridetia.Dream11PredictionTips.model;

import java.util.ArrayList;

/** One section of a content list: its kind and either its articles or its polls. */
public class ChildModel {
    private String mType;
    private ArrayList<CommonModel> commonList;
    private ArrayList<PollModel> pollList;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public ArrayList<CommonModel> getCommonList() {
        return commonList;
    }

    public void setCommonList(ArrayList<CommonModel> commonList) {
        this.commonList = commonList;
    }

    public ArrayList<PollModel> getPollList() {
        return pollList;
    }

    public void setPollList(ArrayList<PollModel> pollList) {
        this.pollList = pollList;
    }
}
