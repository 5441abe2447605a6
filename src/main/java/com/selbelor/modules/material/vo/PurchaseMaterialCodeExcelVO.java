/*
 * Holds one material code row plus the codes and names of its big, middle and sub category, adding
 * these six strings to the fields inherited from PurchaseMaterialCode; Lombok generates the
 * getters, setters, a no-argument constructor and a toString that also prints the parent's output.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.modules.material.entity.PurchaseMaterialCode;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 物料编码
 *
 */
@NoArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseMaterialCodeExcelVO extends PurchaseMaterialCode {
	private static final long serialVersionUID = 1L;

    /**大分类代码*/
    private String bigCateCode;
    /**中分类代码*/
    private String middleCateCode;
    /**小分类代码*/
    private String subCateCode;
    /**大分类名称*/
    private String bigCateName;
    /**中分类名称*/
    private String middleCateName;
    /**小分类名称*/
    private String subCateName;


    /**
     * Fills only the six category fields, so inherited fields are set later through their setters.
     */
    public PurchaseMaterialCodeExcelVO(String bigCateCode, String middleCateCode, String subCateCode, String bigCateName, String middleCateName, String subCateName){
        this.bigCateCode = bigCateCode;
        this.middleCateCode = middleCateCode;
        this.subCateCode = subCateCode;
        this.bigCateName = bigCateName;
        this.middleCateName = middleCateName;
        this.subCateName = subCateName;
    }
    
}
