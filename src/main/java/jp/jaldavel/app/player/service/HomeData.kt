/*
 * Pairs a topic id with an optional value of any type.
 */
package jp.jaldavel.app.player.service

data class HomeData<T>(val topicId: Int, val value: T?)
