package com.selbelor.modules.ai.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 下单检查结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationCheckPojo implements Serializable {

    //检查信息
    private String checkMessage;
    //检查结果
    private boolean checkPass;
    //符合条件的数量
    private int count;

}
