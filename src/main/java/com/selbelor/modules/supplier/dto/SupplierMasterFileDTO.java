package com.selbelor.modules.supplier.dto;

import com.selbelor.common.aspect.annotation.KeyWord;
import lombok.Data;

@Data
public class SupplierMasterFileDTO {

    /**
     * supplier account
     */
    @KeyWord
    private String supplierAccount;

    /**
     * supplier name
     */
    @KeyWord
    private String supplierName;

    /**
     * supplier contact name
     */
    private String realName;

    /**
     * contact phone number
     */
    private String telPhone;

    /**
     * contact mobile number
     */
    private String mobile;

    /**
     * contact email
     */
    private String email;

    /**
     * The quantity of file
     */
    private Integer fileCount;

    /**
     * The quantity of file which close to expired
     */
    private Integer soonExpireCount;

    /**
     * The quantity of file which expired
     */
    private Integer expireCount;

    private String id;

    private String toElsAccount;

}
