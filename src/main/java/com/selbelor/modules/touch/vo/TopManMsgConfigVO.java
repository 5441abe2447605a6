/*
 * Groups a list of message config entities with a touch type string; Lombok @Data supplies
 * accessors.
 */
package com.selbelor.modules.touch.vo;

import com.selbelor.modules.touch.entity.TopManMsgConfig;
import lombok.Data;

import java.util.List;

/**
 * @Description: 短信配置自定义类
 */
@Data
public class TopManMsgConfigVO {

    private List<TopManMsgConfig> configs;

    private String touchType;

}
