package com.galrovel.helper.SocialNetworking.SocialType;

// The result of the real-name check; its name is the third field sent to Unity.
public enum AuthenticatedType {
    AuthenticatedSucceed,
    AuthenticatedUnderage,
    AuthenticatedAgain,
    AuthenticatedFailure
}
