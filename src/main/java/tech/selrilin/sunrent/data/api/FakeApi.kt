/*
 * Declares FakeApi, a class with no members or constructor parameters.
 */
package tech.selrilin.sunrent.data.api

class FakeApi
