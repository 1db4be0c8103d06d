/*
 * Stand-in for the unified message platform's service interface (called members only);
 * MessageServicePort implements it.
 */
package com.spring.webservice;

public interface IMessageService {

	RetBeanOfSendMessage sendMessage(BeanOfSendMessage message);
}
