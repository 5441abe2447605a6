/*
 * Serializable request holding a list of configs, each tying one auth code to sub-company and
 * sub-account lists.
 */
package com.selbelor.modules.touch.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DmAuthRq implements Serializable {

    private List<Config> dmAuthConfigs;

    @Data
    public static class Config implements Serializable {
        private List<String> subCompany;
        private String authCode;
        private List<String> subAccount;
    }
}
