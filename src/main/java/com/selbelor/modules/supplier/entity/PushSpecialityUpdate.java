/*
 * Holds two push arguments, plus a nested record of parent, second and third codes with an
 * effectiveness value; Lombok generates builders, constructors and accessors.
 */
package com.selbelor.modules.supplier.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *  专业类别更新推送参数
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PushSpecialityUpdate {
    private String arg0;
    private Object arg1;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Specialtie{
        private String fdParentCode;
        private String fdSecondCode;
        private String fdThirdCode;
        private String fdEffective;
    }
}
