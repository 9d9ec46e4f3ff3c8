/*
 * An empty payload type, so Gson fills nothing here when it decodes a rule reply.
 */
package com.tj.tjquestions.http;

public class QuestionRuleResponse {
}
