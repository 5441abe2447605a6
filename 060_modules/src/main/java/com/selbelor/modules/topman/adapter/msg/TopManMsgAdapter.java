package com.selbelor.modules.topman.adapter.msg;

import lombok.Data;

@Data
public abstract class TopManMsgAdapter implements ITopManMessageAdapter {

}
