/*
 * Holds the generated template content in a single package-access field, which is exposed through
 * Lombok accessors.
 */
package com.selbelor.modules.tender.common.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class GenerateTemplateVO {
    /**
     * 实际结果
     */
    String content;
}
