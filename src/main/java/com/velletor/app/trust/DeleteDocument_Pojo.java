/*
 * Holds a paged reply mapped by Gson: a page count, the current page, a loosely typed response
 * list and a message. @SerializedName sets each field's JSON key. @Expose marks the field for Gson
 * instances configured to require that annotation.
 */
package com.velletor.app.trust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteDocument_Pojo {

    @SerializedName("NoOfPages")
    @Expose
    private Integer noOfPages;
    @SerializedName("CurrentPage")
    @Expose
    private Integer currentPage;
    @SerializedName("ArrayOfResponse")
    @Expose
    private List<Object> arrayOfResponse = null;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getNoOfPages() {
        return noOfPages;
    }

    public void setNoOfPages(Integer noOfPages) {
        this.noOfPages = noOfPages;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public List<Object> getArrayOfResponse() {
        return arrayOfResponse;
    }

    public void setArrayOfResponse(List<Object> arrayOfResponse) {
        this.arrayOfResponse = arrayOfResponse;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
