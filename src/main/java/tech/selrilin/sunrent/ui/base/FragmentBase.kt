package tech.selrilin.sunrent.ui.base
