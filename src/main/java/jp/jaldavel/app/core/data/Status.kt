/*
 * Request lifecycle states carried by Resource, from LOADING to COMPLETE.
 */
package jp.jaldavel.app.core.data

enum class Status { LOADING, SUCCESS, ERROR, COMPLETE }
