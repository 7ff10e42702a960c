package cn.cd100.fzshop.base.request;

/**
 * The server's answer: code 0 with data, or another code with the message to show.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
