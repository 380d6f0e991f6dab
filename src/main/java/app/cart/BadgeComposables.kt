package app.cart
