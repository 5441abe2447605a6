/*
 * Plain data holder with Lombok-generated accessors, constructors and toString, carrying one
 * tenant account, a list of tenant accounts and a list of language strings.
 */
package com.selbelor.modules.language.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class ElsCompanyLanguageVO {

    private static final long serialVersionUID = 1L;


    /**租户ID*/
    @ApiModelProperty(value = "租户ID", hidden = true)
    private String elsAccount;

    private List<String> elsAccounts;

    private List<String> languages;
}
