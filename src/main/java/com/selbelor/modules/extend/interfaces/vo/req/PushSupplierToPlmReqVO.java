/*
 * Wraps a supplier push payload in an outer object with one property, written as the JSON key
 * arg0, and nests the credentials and supplier fields inside it.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class PushSupplierToPlmReqVO implements Serializable {
    /**
     * Renamed to arg0 when serialized, so the output takes the shape {"arg0": {...}}.
     */
    @JSONField(name = "arg0")
    private PushSupplierToPlmReqInnerEntity arg;

    /**
     * Its chained setters let the inner payload be built and assigned in one expression.
     */
    @Data
    @Accessors(chain = true)
    public static class PushSupplierToPlmReqInnerEntity implements Serializable {
        /**plm用户名*/
        @JSONField(name = "username", label = "plm用户名")
        private String username;

        /**plm密码*/
        @JSONField(name = "password", label = "plm密码")
        private String password;

        /**供应商简称*/
        @JSONField(name = "mfrName", label = "供应商简称")
        private String mfrName;

        /**制造商编码*/
        @JSONField(name = "mfrID", label = "制造商编码")
        private String mfrID;

        /**供应商名称*/
        @JSONField(name = "mfrFullName", label = "供应商名称")
        private String mfrFullName;

    }
}
