/*
 * Lists administrators, each with person ID, names, employee number and an account object that
 * reuses the PsnAccount type from CallBackDto.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

@Data
public class OrgAdminRp {
    private List<Administrator> administrators;

    @Data
    public static class Administrator{
        private String psnId;
        private String psnName;
        private String employeeNum;
        private String memberName;
        private CallBackDto.PsnAccount psnAccount;
    }
}
