package com.selbelor.common.exception;

/**
 * 业务异常：抛出后由 {@link ELSBootExceptionHandler} 转成失败的 Result 返回给前端
 */
public class ELSBootException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 消息里 {} 占位符对应的参数 */
    private final String[] params;

    public ELSBootException(String message) {
        super(message);
        this.params = new String[0];
    }

    public ELSBootException(Throwable cause) {
        // A null cause gives a null message instead of a NullPointerException.
        super(cause == null ? null : cause.getMessage(), cause);
        this.params = new String[0];
    }

    public ELSBootException(String message, Throwable cause) {
        super(message, cause);
        this.params = new String[0];
    }

    /**
     * 消息中的 {} 依次替换为参数，例如 ("不支持的类型[{}]", "clob") 得到 "不支持的类型[clob]"
     */
    public ELSBootException(String message, String... params) {
        super(format(message, params));
        // A null varargs array is stored as empty, so getParams never returns null.
        this.params = params == null ? new String[0] : params;
    }

    public ELSBootException(String message, Throwable cause, String... params) {
        super(format(message, params), cause);
        this.params = params == null ? new String[0] : params;
    }

    public String[] getParams() {
        // Returns a copy, so callers cannot change the stored parameters.
        return params.clone();
    }

    private static String format(String message, String[] params) {
        if (message == null || params == null || params.length == 0) {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int i = 0;
        int at;
        // Unused "{}" stay as they are and extra parameters are dropped: ("{} of {}", "1") gives
        // "1 of {}".
        while (i < params.length && (at = message.indexOf("{}", from)) >= 0) {
            sb.append(message, from, at).append(params[i++]);
            from = at + 2;
        }
        sb.append(message.substring(from));
        return sb.toString();
    }
}
