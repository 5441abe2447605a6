// Stands in for the response base of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.core;

import lombok.Data;

/** Code 10000 means success; data holds the answer of the call. */
@Data
public class DoudianOpResponse<D> {

    private String code;

    private String msg;

    private String subCode;

    private String subMsg;

    private D data;

    public boolean isSuccess() {
        return "10000".equals(code);
    }
}
