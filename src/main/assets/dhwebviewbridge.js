window.DhBridge = window.DhBridge || {
    callbacks: {},
    nextId: 0,
    call: function (handlerName, args, callback) {
        var callbackId = 'cb' + (this.nextId++);
        this.callbacks[callbackId] = callback;
        dh_android_Bridge.dhBridge(JSON.stringify({handlerName: handlerName, args: args, callbackId: callbackId}));
    },
    handleMessage: function (message) {
        var response = JSON.parse(message);
        var callback = this.callbacks[response.callbackId];
        delete this.callbacks[response.callbackId];
        if (callback) {
            callback(response.code, response.data);
        }
    }
};
