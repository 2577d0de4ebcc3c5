/*
 * Gson model for a reply that carries only a message and a status string.
 */
package com.renrovo.video.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanSimple {

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("status")
    @Expose
    public String status;
}
