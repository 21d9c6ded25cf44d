/*
 * Holds one poll question with its option list, a type, a home type, a URL and a server code.
 * Because it is Serializable, the whole object can ride in an Intent extra, and Java serialization
 * then writes the ArrayList and each OptionModel in it.
 */
package com.bridetia.Dream11PredictionTips.model;

import java.io.Serializable;
import java.util.ArrayList;

/** One poll question with its options; passed whole to PollVoteActivity as the "poll" extra. */
public class PollModel implements Serializable {
    private String que_id, question, total_vote, mType, mHomeType, mUrl;
    /**
     * mServerCode is 0 until setmServerCode is called.
     */
    private int mServerCode;
    private ArrayList<OptionModel> optionList;

    public String getQue_id() {
        return que_id;
    }

    public void setQue_id(String que_id) {
        this.que_id = que_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTotal_vote(String total_vote) {
        this.total_vote = total_vote;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmHomeType() {
        return mHomeType;
    }

    public void setmHomeType(String mHomeType) {
        this.mHomeType = mHomeType;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public int getmServerCode() {
        return mServerCode;
    }

    public void setmServerCode(int mServerCode) {
        this.mServerCode = mServerCode;
    }

    /**
     * Returns the stored list itself, so adding or ticking options through it changes this poll;
     * it is null until setOptionList is called.
     */
    public ArrayList<OptionModel> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<OptionModel> optionList) {
        this.optionList = optionList;
    }
}
